// Stand-in for the game: a message built of localization keys and text. There is no locale here,
// so a key prints as category.key.
package necesse.engine.localization.message;

public class GameMessageBuilder {
    private final StringBuilder message = new StringBuilder();

    public GameMessageBuilder append(String category, String key) {
        message.append(category).append('.').append(key);
        return this;
    }

    public GameMessageBuilder append(String text) {
        message.append(text);
        return this;
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
