// Stand-in for the game: a change to a settler's happiness and the message that tells why.
package necesse.entity.mobs.friendly.human;

import necesse.engine.localization.message.GameMessageBuilder;

public class HappinessModifier {
    public static final HappinessModifier noBedModifier = new HappinessModifier(-20, new GameMessageBuilder().append("settlement", "nobed"));
    public static final HappinessModifier bedOutsideModifier = new HappinessModifier(-10, new GameMessageBuilder().append("settlement", "bedoutside"));

    public final int happiness;
    public final GameMessageBuilder message;

    public HappinessModifier(int happiness, GameMessageBuilder message) {
        this.happiness = happiness;
        this.message = message;
    }

    @Override
    public String toString() {
        return (happiness > 0 ? "+" : "") + happiness + " " + message;
    }
}
