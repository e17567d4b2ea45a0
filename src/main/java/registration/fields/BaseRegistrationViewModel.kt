/*
 * Defines a closed family of registration field view models that all share one MutableStateFlow of
 * RegistrationState. Each nested abstract class fixes INPUT to one FieldParams input type and
 * passes its flow both to the base constructor and to the overridden state property. Concrete
 * field view models extend one nested class, build callbacks for their input, and call
 * fieldsExcluding to get the field configs left after a field changes.
 */
package registration.fields

import kotlinx.coroutines.flow.MutableStateFlow
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.config.FieldConfig
import registration.state.fields.RegistrationState

/**
 * Because the class is sealed, its direct subclasses must sit in this package and module; the
 * nested classes fill that role, one per input type, and the concrete view models extend them.
 */
internal sealed class BaseRegistrationViewModel<INPUT>(
    private val stateFlow: MutableStateFlow<RegistrationState>
) {

    /**
     * FieldStateA ties INPUT to CurrencyInput and adds no members; CurrencyFieldViewModel builds
     * on it.
     */
    abstract class FieldStateA(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.CurrencyInput>(state)

    /**
     * FieldStateB also requires subclasses to supply a handler factory; FieldStateAA is the only
     * other nested class here that does.
     */
    abstract class FieldStateB(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.SocialFieldInput>(state) {
        /**
         * Returns a callback taking a SocialFieldInput; nothing in the base class invokes it, so
         * when it runs depends on whoever calls the subclass.
         */
        abstract fun createParamsHandler(): (FieldParams.SocialFieldInput) -> Unit
    }

    /**
     * FieldStateC through FieldStateY repeat one pattern: each only binds INPUT to its matching
     * FieldParams input and forwards the flow.
     */
    abstract class FieldStateC(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputC>(state)

    abstract class FieldStateD(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputD>(state)

    abstract class FieldStateE(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputE>(state)

    abstract class FieldStateF(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputF>(state)

    abstract class FieldStateG(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputG>(state)

    abstract class FieldStateH(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputH>(state)

    abstract class FieldStateI(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputI>(state)

    abstract class FieldStateJ(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputJ>(state)

    abstract class FieldStateK(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputK>(state)

    abstract class FieldStateL(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputL>(state)

    abstract class FieldStateM(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputM>(state)

    abstract class FieldStateN(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputN>(state)

    abstract class FieldStateO(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputO>(state)

    abstract class FieldStateP(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputP>(state)

    abstract class FieldStateQ(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputQ>(state)

    abstract class FieldStateR(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputR>(state)

    abstract class FieldStateS(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputS>(state)

    abstract class FieldStateT(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputT>(state)

    abstract class FieldStateU(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputU>(state)

    abstract class FieldStateV(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputV>(state)

    abstract class FieldStateW(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputW>(state)

    abstract class FieldStateX(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputX>(state)

    abstract class FieldStateY(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInputY>(state)

    /**
     * FieldStateZ binds INPUT to SocialSelectInput and is the parent of SocialFieldViewModel2.
     */
    abstract class FieldStateZ(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.SocialSelectInput>(state)

    abstract class FieldStateAA(
        override val state: MutableStateFlow<RegistrationState>
    ) : BaseRegistrationViewModel<FieldParams.FieldInput>(state) {
        // Same contract as in FieldStateB, but for the plain FieldInput type.
        abstract fun createParamsHandler(): (FieldParams.FieldInput) -> Unit
    }

    /**
     * Every nested class overrides this with its constructor property, so methods here read the
     * same flow the subclass was built with.
     */
    abstract val state: MutableStateFlow<RegistrationState>

    // The password config is never removed; any other type is dropped from a copy of the configs.
    fun fieldsExcluding(type: RegistrationFieldType): Map<RegistrationFieldType, FieldConfig> {
        // The map is read from state.value at call time, not from a state passed in; PASSWORD
        // returns that exact map, while other types get a fresh copy, so this method never mutates
        // the stored map. Example: configs {SOCIAL, CURRENCY} with SOCIAL gives {CURRENCY}; with
        // PASSWORD gives the original map; with an absent type gives an equal copy.
        return when (type) {
            RegistrationFieldType.PASSWORD -> state.value.fieldConfigs
            else -> state.value.fieldConfigs.toMutableMap().apply { remove(type) }
        }
    }

}
