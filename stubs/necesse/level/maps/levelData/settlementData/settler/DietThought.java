// Stand-in for the game: an entry of the settlers' diet thought table.
package necesse.level.maps.levelData.settlementData.settler;

public class DietThought extends Settler.Thought {
    public DietThought(int from, int happiness, String key) {
        super(from, happiness, key);
    }
}
