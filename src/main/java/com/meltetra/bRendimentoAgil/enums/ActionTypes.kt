/*
 * Groups the enums that name the steps and actions of the app's multi-step flows. Each enum is
 * nested in ActionTypes, so it is referenced as, for example, ActionTypes.PaymentAction.PAY.
 */
package com.meltetra.bRendimentoAgil.enums

class ActionTypes {
    enum class WizardStep {
        STEP_ONE, STEP_TWO, STEP_THREE
    }

    enum class ProcessStep {
        STEP_ONE, STEP_TWO, STEP_THREE
    }

    enum class PaymentAction {
        CHECK_PAYMENT, PAY
    }

    enum class RegistrationAction {
        /**
         * CALCULATE_TAX and CHECK_PAYMENT also exist in other enums here, but those are separate
         * types and never compare equal to these.
         */
        CALCULATE_TAX, GET_REGISTER, CHECK_PAYMENT, SEND_EMAIL, GENERATE_ACC
    }

    enum class BeneficiaryAction {
        LIST_BENEFICIARIES, ADD_BENEFICIARY, EXCLUDE_BENEFICIARY, EDIT_BENEFICIARY, VALID_BENEFICIARY
    }

    enum class PasswordAction {
        CHECK_EMAIL_PHONE, SEND_PASSWORD_BY, CHANGE_PASSWORD
    }

    enum class TaxOrTransferAction {
        CALCULATE_TAX, TRANSFER_OPERATION
    }

    enum class TwoStep {
        STEP_ONE, STEP_TWO
    }

    enum class PhoneAction {
        LOAD_INFORMATIONS, LOAD_VALUES, REMOVE_PHONE, CHARGE_PHONE
    }

    enum class FinishAction {
        ACTION_FINISH
    }
}
