package event

/** The letter list's last-letter event: the message centre's [events.UpdateEnterLetterEvent]. */
typealias LastLetterEvent = events.UpdateEnterLetterEvent
