package com.belridex.tracker.injection.fields.switchmap;

// Maps InputType ordinals to the case numbers used when switching on an InputType.
public final class InputTypeSwitchMap {
    /**
     * Sized by values().length; constants given no case keep 0, which matches none of the cases 1
     * to 3.
     */
    public static final int[] $SwitchMap$com$belridex$tracker$core$base$fields$InputType = new int[TextInputType.values().length];

    static {
        $SwitchMap$com$belridex$tracker$core$base$fields$InputType[TextInputType.TEXT.ordinal()] = 1;
        $SwitchMap$com$belridex$tracker$core$base$fields$InputType[TextInputType.NUMBER.ordinal()] = 2;
        $SwitchMap$com$belridex$tracker$core$base$fields$InputType[TextInputType.NUMBER_DECIMAL.ordinal()] = 3;
    }
}
