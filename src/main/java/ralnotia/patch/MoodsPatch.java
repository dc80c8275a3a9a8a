/*
 * Rebuilds the floating mood icons a settler shows and replaces the list returned by getMoods. The
 * hunger and full-inventory moods appear only while the settler has no active job. The bed moods
 * are added only when their toggles in RalnotiaMod.settingsGetter are on, so disabling a bed
 * modifier also hides its icon.
 */
package ralnotia.patch;

import ralnotia.RalnotiaMod;

import java.util.ArrayList;

import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.entity.mobs.friendly.human.HumanMob;
import necesse.level.maps.hudManager.floatText.MoodFloatText;
import necesse.level.maps.levelData.settlementData.SettlementBed;
import necesse.level.maps.levelData.settlementData.SettlementRoom;

import net.bytebuddy.asm.Advice;

@ModMethodPatch(
        target = HumanMob.class,
        name = "getMoods",
        arguments = {

        }
)
public class MoodsPatch {
    // allowFullInventoryMood is read straight from the settler's field, and assigning moodsList at
    // the end replaces the method's result.
    @Advice.OnMethodExit
    static void onExit(@Advice.This HumanMob ThisSettler, @Advice.Return(readOnly = false) ArrayList<MoodFloatText.Moods> moodsList, @Advice.FieldValue("allowFullInventoryMood") boolean allowFullInventoryMood) {

        ArrayList<MoodFloatText.Moods> moodsPatch = new ArrayList<>();

        if (!ThisSettler.hasActiveJob())
        {
            float hungerThreshold = 0.15F;
            // At or below 0.15, including 0.15 itself, the settler shows HUNGRY.
            if (ThisSettler.hungerLevel <= hungerThreshold) {
                moodsPatch.add(MoodFloatText.Moods.HUNGRY);
            }
            // Needs all four conditions: the field allows it, the settler is not on strike, it is
            // daytime, and the work inventory is full.
            if (allowFullInventoryMood && !ThisSettler.isOnStrike() && !ThisSettler.getWorldEntity().isNight()
                    && ThisSettler.getWorkInventory().isFull()) {
                moodsPatch.add(MoodFloatText.Moods.INVENTORY_FULL);
            }
        }
        // Look for bed and room
        if (ThisSettler.levelSettler != null & ThisSettler.canSubmitNoBedNotification()) {
            SettlementBed bed = ThisSettler.levelSettler.getBed();
            if (bed != null) {
                SettlementRoom room = bed.getRoom();
                // Unlike the happiness patch, a bed that has a room adds no mood here.
                if (room == null && RalnotiaMod.settingsGetter.getBoolean("BedOutsideModifierEnabled")) {
                    moodsPatch.add(MoodFloatText.Moods.BED_OUTSIDE);
                }
            } else if (RalnotiaMod.settingsGetter.getBoolean("NoBedModifierEnabled")) {
                moodsPatch.add(MoodFloatText.Moods.NO_BED);
            }
        }

        // Every mood the original method produced is discarded in favour of moodsPatch.
        moodsList = moodsPatch;

    }
}
