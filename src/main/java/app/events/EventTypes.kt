package app.events

/** The key of persisted events: an access token and app id pair. */
typealias EventKey = J2.b_2

/** One key's event buffer; getEventsToPersist() hands over and clears its events. */
typealias EventValue = J2.s_2
