// Stand-in for the game: the settlers' thought tables, with made-up values, and the look-ups that
// pick a table's entry for a number.
package necesse.level.maps.levelData.settlementData.settler;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.localization.message.GameMessageBuilder;
import necesse.entity.mobs.friendly.human.HappinessModifier;

public class Settler {
    public static final List<Thought> roomSizes = new ArrayList<>();
    public static final List<Thought> roomQualities = new ArrayList<>();
    public static final List<PopulationThought> populationThoughts = new ArrayList<>();
    static final List<DietThought> dietThoughts = List.of(new DietThought(1, -5, "simplediet"), new DietThought(3, 5, "varieddiet"));

    /** Fills the tables anew, as the game does when it starts, before it loads the mods. */
    public static void loadTables() {
        roomSizes.clear();
        roomSizes.addAll(List.of(new Thought(0, -10, "smallroom"), new Thought(16, 0, "room")));
        roomQualities.clear();
        roomQualities.addAll(List.of(new Thought(0, 0, "plainroom"), new Thought(10, 10, "cozyroom")));
        populationThoughts.clear();
        populationThoughts.addAll(List.of(new PopulationThought(0, 10, "smallsettlement")));
    }

    /** The entry of the highest threshold at or below the number, else none. */
    private static <T extends Thought> T pick(List<T> table, int number, T none) {
        T picked = none;
        for (T entry : table) {
            if (entry.from <= number) {
                picked = entry;
            }
        }
        return picked;
    }

    public static DietThought getDietThought(int differentFoodsEaten) {
        return pick(dietThoughts, differentFoodsEaten, null);
    }

    public static PopulationThought getPopulationThough(int settlers) {
        return pick(populationThoughts, settlers, null);
    }

    public static Thought getRoomSize(int roomSize) {
        return pick(roomSizes, roomSize, new Thought(0, 0, "roomsize"));
    }

    public static Thought getRoomQuality(int furnitureScore) {
        return pick(roomQualities, furnitureScore, new Thought(0, 0, "roomquality"));
    }

    /** A table entry: from its threshold on, a settler is this much happier. */
    public static class Thought {
        final int from;
        final int happiness;
        final String key;

        public Thought(int from, int happiness, String key) {
            this.from = from;
            this.happiness = happiness;
            this.key = key;
        }

        public HappinessModifier getModifier() {
            return new HappinessModifier(happiness, new GameMessageBuilder().append("settlement", key));
        }
    }
}
