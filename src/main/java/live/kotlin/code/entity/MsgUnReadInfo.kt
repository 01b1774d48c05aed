package live.kotlin.code.entity

// 未读消息数
class MsgUnReadInfo
