/*
 * Replaces the whole happiness modifier list a settler reports with one rebuilt from the mod's
 * settings. After the game's getHappinessModifiers returns, the advice discards that list and
 * builds a new one: diet entries first, then bed and room entries, then a population entry, most
 * of them gated by a boolean from RalnotiaMod.settingsGetter. Room sharing follows the three-way
 * room_sharing selection. The missing-floor and missing-light entries are still listed at 0 when
 * switched off, so the player still sees the reason.
 */
package ralnotia.patch;

import ralnotia.RalnotiaMod;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.localization.message.GameMessageBuilder;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.entity.mobs.friendly.human.HappinessModifier;
import necesse.entity.mobs.friendly.human.HumanMob;
import necesse.level.maps.levelData.settlementData.SettlementBed;
import necesse.level.maps.levelData.settlementData.SettlementRoom;
import necesse.level.maps.levelData.settlementData.settler.DietThought;
import necesse.level.maps.levelData.settlementData.settler.FoodQuality;
import necesse.level.maps.levelData.settlementData.settler.PopulationThought;
import necesse.level.maps.levelData.settlementData.settler.Settler;

import net.bytebuddy.asm.Advice;

@ModMethodPatch(
        target = HumanMob.class,
        name = "getHappinessModifiers",
        arguments = {

        }
)
public class HappinessModifierPatch {
    // Runs after the original method returns. Because the return value is writable, assigning
    // modifiersList at the end swaps the caller's result for the new list, so anything the game
    // put in it is dropped.
    @Advice.OnMethodExit
    static void onExit(@Advice.This HumanMob ThisSettler, @Advice.Return(readOnly = false) List<HappinessModifier> modifiersList) {

        // Built fresh on every call, so any modifier not added below never reaches the caller.
        ArrayList<HappinessModifier> happinessModifiersPatch = new ArrayList<>();

        // Without a world entity the result stays an empty list
        if (ThisSettler.getWorldEntity() != null) {

            // With this setting off, no food entry is added at all, not even the no-food one.
            if(RalnotiaMod.settingsGetter.getBoolean("FoodQualityModifierEnabled")){
                // Add food quality modifiers.
                if (ThisSettler.lastFoodEaten != null && ThisSettler.lastFoodEaten.quality != null) {
                    happinessModifiersPatch.add(ThisSettler.lastFoodEaten.quality.getModifier());
                } else {
                    happinessModifiersPatch.add(FoodQuality.noFoodModifier);
                }
            }

            if(RalnotiaMod.settingsGetter.getBoolean("DifferentFoodsEatenModifierEnabled")){
                // recentFoodItemIDsEaten
                int differentFoodsEaten = (int) ThisSettler.recentFoodItemIDsEaten.stream().distinct().count();
                DietThought dietThought = Settler.getDietThought(differentFoodsEaten);
                // A null thought adds nothing for that count.
                if (dietThought != null){
                    happinessModifiersPatch.add(dietThought.getModifier());
                }
            }

            // If the NPC has a home add the following modifiers
            if (ThisSettler.levelSettler != null) {
                SettlementBed Bed = ThisSettler.levelSettler.getBed();
                // A null bed goes to the no-bed branch further down.
                if(Bed != null)
                {
                    SettlementRoom Room = Bed.getRoom();
                    // A bed without a room falls to the bed-outside branch.
                    if(Room != null){
                        // Get the number of occupied beds in the room
                        int occupiedBeds = Room.getOccupiedBeds();
                        // Changes the results of what the player sees based on if they have double bed sharing or general room sharing enabled.
                        String sharingMode = (String) RalnotiaMod.settingsGetter.getSelection("room_sharing");
                        // Up to two occupied beds count as a shared double bed and cost nothing.
                        // More take the shared-room penalty.
                        if ("doublebed_sharing_enabled".equals(sharingMode)){ // Double Bed share
                            // The bracketed number is occupiedBeds - 1, so a lone sleeper shows
                            // (0) and a pair shows (1), both at no cost.
                            if (occupiedBeds <= 2) {
                                happinessModifiersPatch.add(new HappinessModifier(0, new GameMessageBuilder()
                                        .append("settlement", "sharingroom")
                                        .append(" (" + (occupiedBeds - 1) + ")")));
                            } else {
                                // With 3 occupied beds: 10 + 2 * 10 = 30. Four beds give 40, and
                                // five or more reach the cap of 50.
                                int penalty = Math.min(10 + (occupiedBeds - 1) * 10, 50); // Caps the penalty at 50
                                happinessModifiersPatch.add(new HappinessModifier(-penalty, new GameMessageBuilder()
                                        .append("settlement", "sharingroom")
                                        .append(" (" + (occupiedBeds - 1) + ")")));
                            }
                        } else if ("room_sharing_enabled".equals(sharingMode)) { // Full Bed Share
                            happinessModifiersPatch.add(new HappinessModifier(0, new GameMessageBuilder()
                                    .append("settlement", "sharingroom")
                                    .append(" (" + (occupiedBeds - 1) + ")"))); // Ensure the sharing room modifier displays while still allowing the option to turn it off
                        } else if ("room_sharing_disabled".equals(sharingMode)) { // No shared rooms
                            // Uses the bed's own modifier list in place of a sharing entry. A
                            // selection matching none of the three names adds nothing here.
                            happinessModifiersPatch.addAll(Bed.getHappinessModifiers());

                        }

                    // When the setting is on, the floor entry costs 10. When it is off, the
                    // entry stays at 0, so the reason still shows.
                    if(Room.getRoomProperty("outsidefloor") > 0){
                        if(!RalnotiaMod.settingsGetter.getBoolean("RoomMissingFloorModifierEnabled")) {
                            happinessModifiersPatch.add(new HappinessModifier(0, new GameMessageBuilder()
                                    .append("settlement", "outsidefloor")));
                        }else{
                            happinessModifiersPatch.add(new HappinessModifier(-10, new GameMessageBuilder()
                                    .append("settlement", "outsidefloor")));
                        }
                    }
                    // A room with no light value above 0 counts as unlit, and it follows the same
                    // 0-or-minus-10 pattern as the floor check.
                    if(Room.getRoomProperty("lights") <= 0){
                        if(!RalnotiaMod.settingsGetter.getBoolean("RoomMissingLightModifierEnabled")) {
                            happinessModifiersPatch.add(new HappinessModifier(0, new GameMessageBuilder()
                                    .append("settlement", "lights")));
                        }else {
                            happinessModifiersPatch.add(new HappinessModifier(-10, new GameMessageBuilder()
                                    .append("settlement", "lights")));
                        }
                    }

                    // No setting is checked for these two entries. RoomSizeModifierEnabled and
                    // RoomQualityModifierEnabled are read only by UpdateHappinessMetrics, which
                    // clears Settler.roomSizes and Settler.roomQualities.
                    happinessModifiersPatch.add(Settler.getRoomSize(Room.getRoomSize()).getModifier());

                    happinessModifiersPatch.add(Settler.getRoomQuality(Room.getFurnitureScore()).getModifier());
                }else{
                        // Reached when the bed exists but has no room.
                        if(RalnotiaMod.settingsGetter.getBoolean("BedOutsideModifierEnabled")){
                            happinessModifiersPatch.add(HappinessModifier.bedOutsideModifier);
                        }
                    }
                }else if (RalnotiaMod.settingsGetter.getBoolean("NoBedModifierEnabled")) {
                    happinessModifiersPatch.add(HappinessModifier.noBedModifier);
                }

                // Added for every settler with a levelSettler, whatever the bed state.
                // PopulationThoughtModifierEnabled is not read here but in UpdateHappinessMetrics.
                PopulationThought populationThought = Settler.getPopulationThough(ThisSettler.levelSettler.data.countTotalSettlers());
                if(populationThought != null){
                    happinessModifiersPatch.add(populationThought.getModifier());
                }
            }else if (RalnotiaMod.settingsGetter.getBoolean("NoBedModifierEnabled")) {
                happinessModifiersPatch.add(HappinessModifier.noBedModifier);
            }
        }


        modifiersList = happinessModifiersPatch;

    }
}
