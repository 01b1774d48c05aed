package events

import live.kotlin.code.entity.NoticeBean

/** Sent on the drake channel to take the system letter [id] off the message centre's list. */
class RemoveSysNoticeEvent(val id: NoticeBean)
