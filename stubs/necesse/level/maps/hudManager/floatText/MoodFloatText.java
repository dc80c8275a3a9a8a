// Stand-in for the game: the moods that float above a settler.
package necesse.level.maps.hudManager.floatText;

public class MoodFloatText {
    public enum Moods {
        HUNGRY, INVENTORY_FULL, BED_OUTSIDE, NO_BED
    }
}
