/*
 * Koin definition that builds a new ContactViewModel on each invoke, backed by the scope's
 * HistoryRepository.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.contact.result.ContactViewModel
import app.history.repository.HistoryRepository

object ContactViewModelFactory : Function2<Scope, DefinitionParameters, ContactViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ContactViewModel {
        // get fails unless the scope defines HistoryRepository.
        return ContactViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
