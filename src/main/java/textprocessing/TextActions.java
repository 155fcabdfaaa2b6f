package textprocessing;

import java.util.HashMap;

import systemchannel.ReplyCallback;

/** The process-text handler, handed in by the caller. */
public interface TextActions {
    HashMap queryActions();

    /**
     * The result goes back through reply, not through a return value.
     */
    void processAction(String actionId, String text, boolean readOnly, ReplyCallback reply);
}
