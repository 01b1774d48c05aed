package events

/**
 * Sent on the drake channel when a chat has a newer last letter: [id] is its text, [value] its send
 * time. The message centre puts both on the conversation that was opened.
 */
class UpdateEnterLetterEvent(val id: String, val value: Long)
