package livedata;

/**
 * A value that is to be handled once, such as a message or a navigation request.
 */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /** The content the first time; null once it has been handled. */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    /** The content, whether handled or not. */
    public T getContent() {
        return content;
    }
}
