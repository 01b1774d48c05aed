package chat;

import live.kotlin.code.entity.ChatMessageEntity;

/**
 * One notice queued for a room's floating notice strip: the room's draw notices (LotteryFragment
 * sets text and type 15) and paid chat shown in the marquee (PiaopingNoticeFragment reads content,
 * level, type and the chat message; type 1 is a paid notice).
 */
public class ChatItem {
    public int type;
    /** The sender's level. */
    public int level;
    /** The notice's text as built by the room. */
    public String text;
    /** The chat message the notice came from, when it came from chat. */
    public ChatMessageEntity chatMessageEntity;
    private CharSequence content;

    /** The text shown; the plain text when none was set. */
    public CharSequence getContent() {
        return content != null ? content : text;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }
}
