// Plays the game's part: loads the mod as the game's mod loader does, then shows a few settlers'
// happiness modifiers and moods. Arguments are saved settings, as id=value.
package example;

import static net.bytebuddy.matcher.ElementMatchers.named;
import static net.bytebuddy.matcher.ElementMatchers.takesArguments;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import customsettingslib.settings.CustomModSettings;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.entity.mobs.friendly.human.HumanMob;
import necesse.level.maps.levelData.settlementData.SettlementBed;
import necesse.level.maps.levelData.settlementData.SettlementRoom;
import necesse.level.maps.levelData.settlementData.settler.FoodQuality;
import necesse.level.maps.levelData.settlementData.settler.Settler;
import net.bytebuddy.ByteBuddy;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.bytebuddy.asm.Advice;
import net.bytebuddy.asm.AsmVisitorWrapper;
import net.bytebuddy.dynamic.loading.ClassReloadingStrategy;
import ralnotia.RalnotiaMod;
import ralnotia.patch.HappinessModifierPatch;
import ralnotia.patch.MoodsPatch;

public class Example {
    /**
     * Patch classes, each read through its ModMethodPatch annotation for the target class, method
     * name and argument types.
     */
    static final Class<?>[] PATCHES = {HappinessModifierPatch.class, MoodsPatch.class};

    /** Starts the mod with the given saved settings and applies its patches, as the game does. */
    public static RalnotiaMod load(String... savedSettings) {
        // Refills the tables, so a load after one whose postInit emptied some starts again from
        // full tables.
        Settler.loadTables();
        RalnotiaMod mod = new RalnotiaMod();
        CustomModSettings settings = (CustomModSettings) mod.initSettings();
        for (String setting : savedSettings) {
            // The limit of 2 keeps any later '=' in the value, so "a=b=c" sets a to "b=c"; set
            // throws for an id or value it doesn't take.
            String[] idValue = setting.split("=", 2);
            settings.set(idValue[0], idValue.length > 1 ? idValue[1] : "");
        }
        // Runs after the settings are set, so postInit already sees saved toggles, such as one
        // that empties its table.
        mod.init();
        mod.initResources();
        mod.postInit();

        // A class redefined again from its class file loses the earlier advice: one redefinition a target.
        Map<Class<?>, AsmVisitorWrapper> advice = new LinkedHashMap<>();
        for (Class<?> patch : PATCHES) {
            ModMethodPatch at = patch.getAnnotation(ModMethodPatch.class);
            // Advice for a target already in the map is joined with the new advice in one
            // Compound, so two patches of one class share one redefinition.
            advice.merge(at.target(), Advice.to(patch).on(named(at.name()).and(takesArguments(at.arguments()))),
                    AsmVisitorWrapper.Compound::new);
        }
        ByteBuddyAgent.install();
        // Redefining from the class file each time means a repeated load replaces the advice
        // instead of stacking it.
        advice.forEach((target, visitor) -> new ByteBuddy().redefine(target).visit(visitor).make()
                .load(target.getClassLoader(), ClassReloadingStrategy.fromInstalledAgent()));
        return mod;
    }

    /** A settler in a settlement, with the given bed, or none. */
    public static HumanMob settler(SettlementBed bed) {
        // Having a levelSettler makes it a settler in a settlement; a null bed then means none,
        // whereas new HumanMob() alone stays outside any settlement.
        HumanMob settler = new HumanMob();
        settler.levelSettler = new HumanMob.LevelSettler();
        settler.levelSettler.bed = bed;
        return settler;
    }

    static void show(String situation, HumanMob settler) {
        System.out.println(situation + ":\n  modifiers " + settler.getHappinessModifiers() + "\n  moods     " + settler.getMoods());
    }

    public static void main(String[] args) {
        load(args);
        show("Outside any settlement", new HumanMob());
        HumanMob hungry = settler(null);
        hungry.hungerLevel = 0.1F;
        hungry.workInventory.full = true;
        show("Hungry with a full inventory, in a settlement, without a bed", hungry);
        show("A bed outside any room", settler(new SettlementBed(null)));

        // One other sleeper; size 20 and furniture score 12 pick the "room" and "cozyroom" table
        // entries.
        SettlementRoom shared = new SettlementRoom(2, 20, 12);
        // There is no "lights" entry, which getRoomProperty reads as 0.
        shared.properties.put("outsidefloor", 4);
        HumanMob sharing = settler(new SettlementBed(shared));
        sharing.lastFoodEaten = new HumanMob.Food(new FoodQuality(10, "finefood"));
        // Three distinct IDs reach the varied diet entry, which starts at 3.
        sharing.recentFoodItemIDsEaten.addAll(List.of(1, 2, 3, 3));
        show("Fed, in a room for two with an outside floor and no light", sharing);

        HumanMob alone = settler(new SettlementBed(new SettlementRoom(1, 40, 0)));
        alone.workInventory.full = true;
        // Blocks the full inventory mood despite the full inventory.
        alone.allowFullInventoryMood = false;
        show("Alone in a room, full inventory, its mood not allowed", alone);
    }
}
