// Stand-in for the game: a settler's bed, in a room or outside any.
package necesse.level.maps.levelData.settlementData;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.localization.message.GameMessageBuilder;
import necesse.entity.mobs.friendly.human.HappinessModifier;

public class SettlementBed {
    public SettlementRoom room;

    public SettlementBed(SettlementRoom room) {
        this.room = room;
    }

    public SettlementRoom getRoom() {
        return room;
    }

    /** The game's own bed modifiers: -10 for each other settler who sleeps in the same room. */
    public List<HappinessModifier> getHappinessModifiers() {
        List<HappinessModifier> modifiers = new ArrayList<>();
        int others = room == null ? 0 : room.getOccupiedBeds() - 1;
        if (others > 0) {
            modifiers.add(new HappinessModifier(-10 * others, new GameMessageBuilder()
                    .append("settlement", "sharingroom").append(" (" + others + ")")));
        }
        return modifiers;
    }
}
