package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ServicesModule {

    // Each view model is a factory definition in the root scope, marked as a view model; the
    // database and the repository that they take are singles.
    private val bindModule: Module.() -> Unit = {
        single(definition = DatabaseProvider)
        single(definition = ScanHistoryRepositoryFactory)
        viewModel(definition = CameraViewModelFactory)
        viewModel(definition = ResultViewModelFactory)
        viewModel(definition = EmailViewModelFactory)
        viewModel(definition = EventViewModelFactory)
        viewModel(definition = LicenseViewModelFactory)
        viewModel(definition = LocationViewModelFactory)
        viewModel(definition = PhoneViewModelFactory)
        viewModel(definition = SmsViewModelFactory)
        viewModel(definition = UrlViewModelFactory)
        viewModel(definition = WifiResultViewModelFactory)
        viewModel(definition = ContactViewModelFactory)
        viewModel(definition = ScanResultViewModelFactory)
        viewModel(definition = HistoryViewModelFactory)
        viewModel(definition = HistoryDialogViewModelFactory)
        viewModel(definition = FavoriteViewModelFactory)
        viewModel(definition = HistoryItemViewModelFactory)
        viewModel(definition = IdCardViewModelFactory)
    }

    /**
     * Must stay below bindModule, because object properties initialise top to bottom; placed above
     * it, module() would receive null.
     */
    val servicesModule = module(moduleDeclaration = bindModule)
}
