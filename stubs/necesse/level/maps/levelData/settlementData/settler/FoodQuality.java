// Stand-in for the game: how good a settler's last food was.
package necesse.level.maps.levelData.settlementData.settler;

import necesse.engine.localization.message.GameMessageBuilder;
import necesse.entity.mobs.friendly.human.HappinessModifier;

public class FoodQuality extends Settler.Thought {
    public static final HappinessModifier noFoodModifier = new HappinessModifier(-20, new GameMessageBuilder().append("settlement", "nofood"));

    public FoodQuality(int happiness, String key) {
        super(0, happiness, key);
    }
}
