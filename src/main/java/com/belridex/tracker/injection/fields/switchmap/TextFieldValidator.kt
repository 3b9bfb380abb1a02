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

    override fun isReady(): Boolean {
        // An unset valid counts as not ready.
        return valid.value ?: false
    }

    override fun reset() {
        valid.value = true
        errorMessage.value = null


        // Fields that are not required stay valid without running any rule.
        if (required.value == false) {
           return
        }

        for (rule in rules) {

            // NotBlankRule runs only when rulesEnabled is true, while other rules always run.
            if (rule is NotBlankRule) {
                if (rulesEnabled.value != true) {
                    continue;
                }
            }

            // text must be set whenever a rule runs. The first failing rule sets errorMessage and
            // stops the loop.
            valid.value = rule.isValid(text.value!!)
            if (valid.value == false) {
                errorMessage.value = rule.getErrorMessage()
                break
            }
        }

    }

}
