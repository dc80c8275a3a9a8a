// Stand-in for the game: an entry of the settlers' population thought table.
package necesse.level.maps.levelData.settlementData.settler;

public class PopulationThought extends Settler.Thought {
    public PopulationThought(int from, int happiness, String key) {
        super(from, happiness, key);
    }
}
