/*
 * Creates view models that receive a SavedStateHandle by resolving them from a Scope with a
 * ViewModelParameters definition. The constructor needs the definition's owner, and create builds
 * the parameter list inside the lambda it passes to scope.get.
 */
package app.viewmodel2

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.di.params.DefinitionParameters
import app.error.AppMessageException
import app.parameters.ParameterList
import app.scope.Scope
import app.viewmodel.ViewModelParameters

/**
 * A null owner throws IllegalStateException with the message below before the superclass is built.
 */
class SavedStateViewModelFactory<T : ViewModel> constructor(
    private val scope: Scope,
    private val definition: ViewModelParameters<T>
) :
    AbstractSavedStateViewModelFactory(
        checkNotNull(definition.owner) {
            "Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"
        },
        definition.defaultArguments
    ) {
    // key and modelClass are not used; the class and qualifier come from the definition.
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val clazz = definition.kClass
        val qualifier = definition.qualifier
        return scope.get(provide@{
            var parameters = definition.parametersProvider?.invoke()
            val args = definition.defaultArguments
            parameters = when {
                (args != null && parameters != null) -> {
                    val values = parameters.values
                    // This allows at most 4 existing values, so with the handle added the list
                    // holds at most 5.
                    if (values.size > 4) {
                        throw AppMessageException(
                            "Can't insert $handle at 0 in DefinitionParameters. Exceed 5 arguments"
                        )
                    }
                    // Put the handle at index 0, ahead of the existing values
                    val (before, after) = values.partition { values.indexOf(it) < 0 }
                    ParameterList(before + handle + after)
                }
                args != null -> ParameterList(com.google.android.gms.common.api.internal.a.b(handle))
                else -> parameters ?: DefinitionParameters(0)
            }
            parameters
        },
            clazz,
            qualifier
        )
    }
}
