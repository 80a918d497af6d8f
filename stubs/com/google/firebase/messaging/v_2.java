// Stand-in for Flutter's BasicMessageChannel: sends a value encoded on its channel and hands the decoded reply on.
package com.google.firebase.messaging;

import billing.PigeonCodec;
import callbacks.ResultDispatcher;
import messenger.PigeonBinaryMessenger;

public final class v_2 {
    private final PigeonBinaryMessenger messenger;
    private final String name;
    private final PigeonCodec codec;

    public v_2(PigeonBinaryMessenger messenger, String name, PigeonCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void f(Object message, ResultDispatcher reply) {
        messenger.send(name, codec.encode(message), bytes -> reply.reply(codec.decode(bytes)));
    }
}
