package jallezo.alhanifdev.com.calonakpol.model.webpost;

import com.google.gson.annotations.SerializedName;

/**
 * One WordPress post: the API sends the title as an object whose "rendered" key holds the text.
 */
public class PostArticel {

    @SerializedName("title")
    private Title title;

    @SerializedName("link")
    private String link;

    public Title getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public static class Title {
        @SerializedName("rendered")
        private String rendered;

        public String getRendered() {
            return rendered;
        }

        @Override
        public String toString() {
            return rendered;
        }
    }
}
