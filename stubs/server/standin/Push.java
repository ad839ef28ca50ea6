// Stand-in for the app's server (for tests and local runs): a push message the real server would have
// sent through the push service. The stand-in only queues it for the receiving user; tests read it.
package standin;

public final class Push {
    public final String id;
    public final String type;
    public final String image;
    public final String title;
    public final String body;

    Push(String id, String type, String image, String title, String body) {
        this.id = id;
        this.type = type;
        this.image = image;
        this.title = title;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Push{id=" + id + ", type=" + type + ", image=" + image + ", title=" + title + ", body=" + body + "}";
    }
}
