/*
 * Resolves the requested view model from a Scope using the definition's parameter provider, class
 * and qualifier.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.scope.Scope
import app.viewmodel.ViewModelParameters

class ViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val definition: ViewModelParameters<T>
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; the definition's kClass decides what is resolved.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val clazz = definition.kClass
        val qualifier = definition.qualifier
        val parameter = definition.parametersProvider
        return scope.get<T>(
            parameter,
            clazz,
            qualifier
        )
    }
}
