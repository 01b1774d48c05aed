package event

/** The chat screen's last-letter event: the message centre's [events.UpdateEnterLetterEvent]. */
typealias ChannelEvent = events.UpdateEnterLetterEvent
