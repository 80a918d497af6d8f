// Stand-in for the SDK's EditText observer: keeps each text field it is installed on and logs its text.
package textfields;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public final class EditTextHook {
    public final List<EditText> fields = new ArrayList<>();

    public void install(View view) {
        EditText field = (EditText) view;
        fields.add(field);
        Log.d("EditTextHook", "Observing text field " + field.getId() + ": " + field.getText());
    }
}
