package ralnotia.registry;

import ralnotia.RalnotiaMod;

import necesse.level.maps.levelData.settlementData.settler.Settler;

public class UpdateHappinessMetrics {
    /**
     * Reads the settings only when called. postInit calls it once.
     */
    public static void Update(){
        // Clears settings from the player if they have them disabled in game mods

        if(!RalnotiaMod.settingsGetter.getBoolean("RoomSizeModifierEnabled")){
            // Settler tables are static, so clearing one affects every settler.
            Settler.roomSizes.clear();
        }

        if(!RalnotiaMod.settingsGetter.getBoolean("RoomQualityModifierEnabled")){
            Settler.roomQualities.clear();
        }

        if(!RalnotiaMod.settingsGetter.getBoolean("PopulationThoughtModifierEnabled")){
            Settler.populationThoughts.clear();
        }

    }
}
