/*
 * Holds eleven int tables, each indexed by an enum constant's ordinal and giving that constant a
 * small case number, so a lookup such as table[unit.ordinal()] turns a unit into 1, 2 or 3. Every
 * table is sized to values().length of its enum, so any ordinal is in range, and a constant that
 * is never assigned keeps Java's default of 0. The static initializer fills all the tables once,
 * when the class is first used. final fixes only each array reference, not the array contents.
 */
package com.belridex.tracker.data.format;

import com.belridex.tracker.model.units.DistanceUnit;
import com.belridex.tracker.model.units.AltitudeUnit;
import com.belridex.tracker.model.units.SpeedUnit;

/**
 * Ordinal lookup tables used by switches over the unit enums.
 */
public final class EnumSwitchMaps {
    /**
     * Unlike the other tables, this one is allocated at its declaration. The static block fills it
     * first, before it allocates any other table.
     */
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$DistanceUnit = new int[DistanceUnit.values().length];
    /**
     * This and the remaining tables are final but uninitialized here, so the static block must
     * assign each one exactly once, and it does.
     */
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$$;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$$$;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$SpeedUnit;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$ElevationUnit;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$ElevationUnit$;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$ElevationUnit$$;
    public static final int[] $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$$;

    static {
        // Each constant is read once into a local and reused for all four DistanceUnit tables.
        // Whatever KM's ordinal is, that slot gets 1, MI's slot gets 2 and NM's gets 3.
        DistanceUnit km = DistanceUnit.KM;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit[km.ordinal()] = 1;
        DistanceUnit mi = DistanceUnit.MI;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit[mi.ordinal()] = 2;
        DistanceUnit nm = DistanceUnit.NM;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit[nm.ordinal()] = 3;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$ = new int[DistanceUnit.values().length];
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$[km.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$[mi.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$[nm.ordinal()] = 3;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$$ = new int[DistanceUnit.values().length];
        // These two tables give KM no entry, so a lookup for KM returns 0, a value distinct from
        // every assigned number. MI maps to 1 and NM to 2.
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$$[mi.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$$[nm.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$$$ = new int[DistanceUnit.values().length];
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$$$[mi.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$model$units$DistanceUnit$$$[nm.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit = new int[SpeedUnit.values().length];
        SpeedUnit kph = SpeedUnit.KPH;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit[kph.ordinal()] = 1;
        SpeedUnit mph = SpeedUnit.MPH;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit[mph.ordinal()] = 2;
        SpeedUnit kts = SpeedUnit.KTS;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit[kts.ordinal()] = 3;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$ = new int[SpeedUnit.values().length];
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$[kph.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$[mph.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$[kts.ordinal()] = 3;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$ = new int[SpeedUnit.values().length];
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$[kph.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$[mph.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$[kts.ordinal()] = 3;
        // The ElevationUnit tables are sized by and filled from AltitudeUnit, whose two constants
        // M and FT fill all three of them.
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit = new int[AltitudeUnit.values().length];
        AltitudeUnit meters = AltitudeUnit.M;
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit[meters.ordinal()] = 1;
        AltitudeUnit feet = AltitudeUnit.FT;
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit[feet.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit$ = new int[AltitudeUnit.values().length];
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit$[meters.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit$[feet.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit$$ = new int[AltitudeUnit.values().length];
        // The order is reversed here: FT maps to 1 and M to 2, whereas the other two elevation
        // tables give M 1 and FT 2.
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit$$[feet.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$model$units$ElevationUnit$$[meters.ordinal()] = 2;
        // This table is allocated last, after the elevation tables, but it is filled like the
        // other SpeedUnit tables: KPH 1, MPH 2, KTS 3.
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$$ = new int[SpeedUnit.values().length];
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$$[kph.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$$[mph.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$model$units$SpeedUnit$$$[kts.ordinal()] = 3;
    }
}
