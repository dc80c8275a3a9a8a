/*
 * Tests the mod end to end: each test calls Example.load with its own saved settings, which
 * refills the tables, starts the mod and re-applies the patches, so no test inherits another's
 * settings. Settlers are built by hand and read back through getHappinessModifiers and getMoods as
 * their toString text. A settler built before a later load is read under the new settings.
 */
package ralnotia;

import static example.Example.load;
import static example.Example.settler;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import necesse.entity.mobs.friendly.human.HumanMob;
import necesse.level.maps.levelData.settlementData.SettlementBed;
import necesse.level.maps.levelData.settlementData.SettlementRoom;
import necesse.level.maps.levelData.settlementData.settler.FoodQuality;
import necesse.level.maps.levelData.settlementData.settler.Settler;
import org.junit.jupiter.api.Test;

class RalnotiaModTest {
    /**
     * Room size 20 and furniture score 12 are fixed, giving "0 settlement.room" and "+10
     * settlement.cozyroom" with the tables as loaded.
     */
    static HumanMob inRoom(int occupiedBeds, int outsideFloor, int lights) {
        SettlementRoom room = new SettlementRoom(occupiedBeds, 20, 12);
        room.properties.put("outsidefloor", outsideFloor);
        room.properties.put("lights", lights);
        return settler(new SettlementBed(room));
    }

    /** The settler's modifiers whose text matches the pattern. */
    static String modifiers(HumanMob settler, String pattern) {
        // The pattern is wrapped as .*(pattern).*, so an alternation such as "floor|lights"
        // matches anywhere in a modifier; no match gives an empty string.
        return settler.getHappinessModifiers().stream().map(Object::toString)
                .filter(modifier -> modifier.matches(".*(" + pattern + ").*")).collect(Collectors.joining(", "));
    }

    static String moods(HumanMob settler) {
        return settler.getMoods().toString();
    }

    static String sharing(int occupiedBeds) {
        return modifiers(inRoom(occupiedBeds, 0, 1), "sharing");
    }

    static List<Boolean> tablesEmpty() {
        // The order is roomSizes, roomQualities, populationThoughts, as the expected lists below
        // read.
        return List.of(Settler.roomSizes.isEmpty(), Settler.roomQualities.isEmpty(), Settler.populationThoughts.isEmpty());
    }

    @Test
    void settingsDefaultsReachTheGetter() {
        load();
        assertTrue(RalnotiaMod.settingsGetter.getBoolean("RoomMissingLightModifierEnabled"));
        assertEquals("room_sharing_disabled", RalnotiaMod.settingsGetter.getSelection("room_sharing"));
    }

    @Test
    void postInitEmptiesTheTablesWhoseTogglesAreOff() {
        load("RoomQualityModifierEnabled=false");
        // Only room quality is emptied; the next load refills it through loadTables and empties
        // the other two instead.
        assertEquals(List.of(false, true, false), tablesEmpty());
        load("RoomSizeModifierEnabled=false", "PopulationThoughtModifierEnabled=false");
        assertEquals(List.of(true, false, true), tablesEmpty());
    }

    @Test
    void happinessPatchBuildsTheModifiers() {
        load();
        // One bed, no floor tiles and one light leave nothing to share or miss; no food gives -20,
        // size 20 and score 12 give 0 and +10, and zero settlers meet the population entry that
        // starts at 0.
        assertEquals("[-20 settlement.nofood, 0 settlement.room, +10 settlement.cozyroom, +10 settlement.smallsettlement]",
                inRoom(1, 0, 1).getHappinessModifiers().toString());
    }

    @Test
    void moodsPatchBuildsTheMoods() {
        load();
        HumanMob settler = settler(null);
        settler.hungerLevel = 0;
        assertEquals("[HUNGRY, NO_BED]", moods(settler));
    }

    @Test
    void roomSharingModes() {
        load();
        // By default the game's own sharing penalty stays: -10 for each other sleeper, none when
        // alone.
        assertEquals(List.of("", "-10 settlement.sharingroom (1)", "-20 settlement.sharingroom (2)"), List.of(sharing(1), sharing(2), sharing(3)));
        load("room_sharing=doublebed_sharing_enabled");
        // With double beds, one other sleeper costs nothing and the modifier shows at 0 even
        // alone; two others give -30 and six give -50.
        assertEquals(List.of("0 settlement.sharingroom (0)", "0 settlement.sharingroom (1)", "-30 settlement.sharingroom (2)", "-50 settlement.sharingroom (6)"),
                List.of(sharing(1), sharing(2), sharing(3), sharing(7)));
        load("room_sharing=room_sharing_enabled");
        // With sharing enabled, two others cost nothing.
        assertEquals("0 settlement.sharingroom (2)", sharing(3));
    }

    @Test
    void missingFloorAndLightWithTheirToggles() {
        load();
        assertEquals("-10 settlement.outsidefloor, -10 settlement.lights", modifiers(inRoom(1, 3, 0), "floor|lights"));
        assertEquals("", modifiers(inRoom(1, 0, 2), "floor|lights"));
        load("RoomMissingFloorModifierEnabled=false", "RoomMissingLightModifierEnabled=false");
        // Toggled off, both modifiers stay listed, at 0.
        assertEquals("0 settlement.outsidefloor, 0 settlement.lights", modifiers(inRoom(1, 3, 0), "floor|lights"));
    }

    @Test
    void foodAndDietThoughts() {
        load();
        HumanMob settler = inRoom(1, 0, 1);
        assertEquals("-20 settlement.nofood", modifiers(settler, "food|diet"));
        // A food with no quality counts the same as no food.
        settler.lastFoodEaten = new HumanMob.Food(null);
        assertEquals("-20 settlement.nofood", modifiers(settler, "food|diet"));
        settler.lastFoodEaten = new HumanMob.Food(new FoodQuality(-5, "rawfood"));
        // Three distinct IDs among the four reach the varied diet entry.
        settler.recentFoodItemIDsEaten.addAll(List.of(1, 2, 1, 3));
        assertEquals("-5 settlement.rawfood, +5 settlement.varieddiet", modifiers(settler, "food|diet"));
        load("FoodQualityModifierEnabled=false", "DifferentFoodsEatenModifierEnabled=false");
        // The same settler, read after reloading with both toggles off, loses both thoughts.
        assertEquals("", modifiers(settler, "food|diet"));
    }

    @Test
    void absentPopulationThoughtOrWorldEntityAddsNothing() {
        load("PopulationThoughtModifierEnabled=false");
        HumanMob settler = inRoom(1, 0, 1);
        assertEquals("", modifiers(settler, "settlement.small"));
        settler.worldEntity = null;
        // Without a world entity the whole list is empty, not only the population thought.
        assertEquals(List.of(), settler.getHappinessModifiers());
    }

    @Test
    void hungerThresholdIsInclusive() {
        load();
        HumanMob settler = inRoom(1, 0, 1);
        settler.hungerLevel = 0.15F;
        assertEquals("[HUNGRY]", moods(settler));
        settler.hungerLevel = 0.16F;
        assertEquals("[]", moods(settler));
    }

    @Test
    void fullInventoryMoodNeedsEachOfItsConditions() {
        load();
        // Each blocker alone must remove INVENTORY_FULL, and each runs on a fresh settler so the
        // blockers don't add up.
        List<Consumer<HumanMob>> blockers = List.of(settler -> settler.allowFullInventoryMood = false, settler -> settler.onStrike = true,
                settler -> settler.worldEntity.night = true, settler -> settler.activeJob = true, settler -> settler.workInventory.full = false);
        for (Consumer<HumanMob> blocker : blockers) {
            HumanMob settler = inRoom(1, 0, 1);
            settler.workInventory.full = true;
            assertEquals("[INVENTORY_FULL]", moods(settler));
            blocker.accept(settler);
            assertEquals("[]", moods(settler));
        }
    }

    @Test
    void bedOutsideAndNoBedWithTheirToggles() {
        load();
        // Three cases: a bed with no room, a settler with no bed, and a mob with no levelSettler,
        // which still gets the no-bed modifier.
        HumanMob bedOutside = settler(new SettlementBed(null)), noBed = settler(null), homeless = new HumanMob();
        // No space separates noBed's modifiers from its moods, which the expected strings follow.
        Supplier<String> seen = () -> modifiers(bedOutside, "bed") + " " + bedOutside.getMoods() + " " + modifiers(noBed, "bed") + noBed.getMoods() + " " + modifiers(homeless, "bed");
        assertEquals("-10 settlement.bedoutside [BED_OUTSIDE] -20 settlement.nobed[NO_BED] -20 settlement.nobed", seen.get());
        load("BedOutsideModifierEnabled=false", "NoBedModifierEnabled=false");
        assertEquals(" [] [] ", seen.get());
        load();
        // Turning off canSubmitNoBedNotification drops the NO_BED mood even with its toggle back
        // on.
        noBed.noBedNotification = false;
        assertEquals("[]", moods(noBed));
    }
}
