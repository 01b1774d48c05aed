package events

import live.kotlin.code.entity.UserLetterInfo

/** Sent on the drake channel to take the conversation [id] off the message centre's list. */
class RemoveUserLetterEvent(val id: UserLetterInfo)
