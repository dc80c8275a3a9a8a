// Stand-in for the game: a settler. Its situation is plain values that the caller sets, and the two
// methods the mod patches keep plain bodies that return empty lists.
package necesse.entity.mobs.friendly.human;

import java.util.ArrayList;
import java.util.List;

import necesse.level.maps.hudManager.floatText.MoodFloatText;
import necesse.level.maps.levelData.settlementData.SettlementBed;
import necesse.level.maps.levelData.settlementData.settler.FoodQuality;

public class HumanMob {
    public WorldEntity worldEntity = new WorldEntity();
    public Food lastFoodEaten;
    public List<Integer> recentFoodItemIDsEaten = new ArrayList<>();
    public LevelSettler levelSettler;
    public float hungerLevel = 1;
    public boolean activeJob;
    public boolean onStrike;
    public boolean noBedNotification = true;
    public boolean allowFullInventoryMood = true;
    public Inventory workInventory = new Inventory();

    public WorldEntity getWorldEntity() {
        return worldEntity;
    }

    public boolean hasActiveJob() {
        return activeJob;
    }

    public boolean isOnStrike() {
        return onStrike;
    }

    public Inventory getWorkInventory() {
        return workInventory;
    }

    public boolean canSubmitNoBedNotification() {
        return noBedNotification;
    }

    /**
     * Returns an empty list in this stub, unlike the game, where this method builds the settler's
     * happiness modifiers itself; here they come only from the mod's patch.
     */
    public List<HappinessModifier> getHappinessModifiers() {
        return new ArrayList<>();
    }

    public ArrayList<MoodFloatText.Moods> getMoods() {
        return new ArrayList<>();
    }

    public static class WorldEntity {
        public boolean night;

        public boolean isNight() {
            return night;
        }
    }

    public static class Food {
        public FoodQuality quality;

        public Food(FoodQuality quality) {
            this.quality = quality;
        }
    }

    public static class Inventory {
        public boolean full;

        public boolean isFull() {
            return full;
        }
    }

    public static class LevelSettler {
        public SettlementBed bed;
        public SettlementData data = new SettlementData();

        public SettlementBed getBed() {
            return bed;
        }
    }

    public static class SettlementData {
        public int totalSettlers;

        public int countTotalSettlers() {
            return totalSettlers;
        }
    }
}
