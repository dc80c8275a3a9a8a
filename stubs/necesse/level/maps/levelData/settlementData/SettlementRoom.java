// Stand-in for the game: a room of a settlement, as plain values that the caller sets.
package necesse.level.maps.levelData.settlementData;

import java.util.HashMap;
import java.util.Map;

public class SettlementRoom {
    public int occupiedBeds;
    public int roomSize;
    public int furnitureScore;
    /** Counted properties of the room, such as "outsidefloor" tiles and "lights". */
    public Map<String, Integer> properties = new HashMap<>();

    public SettlementRoom(int occupiedBeds, int roomSize, int furnitureScore) {
        this.occupiedBeds = occupiedBeds;
        this.roomSize = roomSize;
        this.furnitureScore = furnitureScore;
    }

    public int getOccupiedBeds() {
        return occupiedBeds;
    }

    public int getRoomProperty(String name) {
        return properties.getOrDefault(name, 0);
    }

    public int getRoomSize() {
        return roomSize;
    }

    public int getFurnitureScore() {
        return furnitureScore;
    }
}
