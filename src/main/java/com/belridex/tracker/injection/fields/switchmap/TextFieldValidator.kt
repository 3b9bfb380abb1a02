/*
 * Holds the state of one text field and checks its text against an ordered rule list. reset clears
 * the error, then runs the rules until one fails and keeps that rule's message, and isReady
 * reports the outcome. The alias properties expose the same LiveData objects under the names the
 * layout binds to.
 */
package com.belridex.tracker.injection.fields.switchmap

import androidx.lifecycle.MutableLiveData
import com.belridex.tracker.ui.setting.validation.NotBlankRule
import com.belridex.tracker.ui.setting.validation.Resettable
import com.belridex.tracker.ui.setting.validation.Validator

class TextFieldValidator : Resettable {
    var valid = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val rules = arrayListOf<Validator<String>>()
    val label = MutableLiveData<String>()

    val inputType = MutableLiveData<TextInputType>(TextInputType.TEXT)

    val hintText = MutableLiveData<String>()

    var touched = MutableLiveData<Boolean>()

    val required = MutableLiveData(true)

    val text = MutableLiveData<String>()


    val rulesEnabled = MutableLiveData<Boolean>()

    /**
     * Before the first reset, valid is null, so this reads false.
     */
    override val isReady: Boolean
        get() {
        return valid.value ?: false
    }

    override fun reset() {
        // Starts from a passing state so a field with no rules, or with every rule skipped, counts
        // as valid.
        valid.value = true
        errorMessage.value = null


        // A field whose required flag is false always passes with no error.
        if (required.value == false) {
           return
        }

        for (rule in rules) {

            // A NotBlankRule runs only while rulesEnabled is true; null or false skips it, and
            // other rules still run.
            if (rule is NotBlankRule) {
                if (rulesEnabled.value != true) {
                    continue;
                }
            }

            // text must hold a value once any rule runs, or the non-null read throws.
            valid.value = rule.isValid(text.value!!)
            if (valid.value == false) {
                errorMessage.value = rule.getErrorMessage()
                // Only the first failing rule's message is kept, e.g. with [A, B] where both fail,
                // errorMessage holds A's message.
                break
            }
        }

    }

    // The names layout_text_input's binding reads: the label as the hint, the summary as the
    // helper line (shown once touched), the field shown only while required, the error line while
    // the rules are enabled.
    val hint: MutableLiveData<String>
        get() = label

    val helperText: MutableLiveData<String>
        get() = hintText

    val helperEnabled: MutableLiveData<Boolean>
        get() = touched

    val tintEnabled: MutableLiveData<Boolean>
        get() = required

    val errorEnabled: MutableLiveData<Boolean>
        get() = rulesEnabled

    val error: MutableLiveData<String?>
        get() = errorMessage
}
