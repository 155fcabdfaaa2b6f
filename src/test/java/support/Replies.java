package support;

import java.util.ArrayList;
import java.util.List;

import channels.ChannelResult;
import systemchannel.ReplyCallback;

/** Records each answer a handler gives: the value, ["error", code, message], or "notImplemented". */
public class Replies implements ReplyCallback, ChannelResult {
    public final List<Object> answers = new ArrayList<>();

    @Override
    public void success(Object result) {
        answers.add(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        // String.valueOf turns a null message into "null", since List.of rejects null elements.
        answers.add(List.of("error", code, String.valueOf(message)));
    }

    @Override
    public void notImplemented() {
        answers.add("notImplemented");
    }

    /** The only answer; fails when there is none or more than one. */
    public Object only() {
        // Guards against a handler that answers twice or not at all.
        if (answers.size() != 1) {
            throw new AssertionError("answers: " + answers);
        }
        return answers.get(0);
    }
}
