package app.di

import app.contact.result.ContactViewModel
import app.email.result.EmailViewModel
import app.favorites.FavoriteViewModel
import app.history.dialog.HistoryViewModel
import app.history.dialog.ScanResultViewModel
import app.license.LicenseViewModel
import app.location.LocationViewModel
import app.phone.PhoneViewModel
import app.result.ResultViewModel
import app.scan.CameraViewModel
import app.wifiresult.WifiResultViewModel
import app.core.q9
import event.EventViewModel
import historyitem.HistoryItemViewModel
import idcard.IdCardLiveViewModel
import resultdata.ResultDataViewModel
import scanstate.ScanStateItem

object ServicesModule {

    // Each entry is saved as a factory definition in the root scope and then marked as a view model.
    private val bindModule: l7.a.() -> Unit = {
        val cameraScope = this.a
        val cameraOptions = this.a(false)
        val cameraDefinition = h7.a<CameraViewModel>(cameraScope, CameraViewModel::class, CameraViewModelFactory, 2, cameraOptions)
        o7.c_2.a(cameraScope, cameraDefinition)
        com.google.android.gms.common.api.internal.a.c(cameraDefinition)

        val resultScope = this.a
        val resultOptions = this.a(false)
        val resultDefinition = h7.a<ResultViewModel>(resultScope, ResultViewModel::class, ResultViewModelFactory, 2, resultOptions)
        o7.c_2.a(resultScope, resultDefinition)
        com.google.android.gms.common.api.internal.a.c(resultDefinition)

        val emailScope = this.a
        val emailOptions = this.a(false)
        val emailDefinition = h7.a<EmailViewModel>(emailScope, EmailViewModel::class, EmailViewModelFactory, 2, emailOptions)
        o7.c_2.a(emailScope, emailDefinition)
        com.google.android.gms.common.api.internal.a.c(emailDefinition)

        val eventScope = this.a
        val eventOptions = this.a(false)
        val eventDefinition = h7.a<EventViewModel>(eventScope, EventViewModel::class, EventViewModelFactory, 2, eventOptions)
        o7.c_2.a(eventScope, eventDefinition)
        com.google.android.gms.common.api.internal.a.c(eventDefinition)

        val licenseScope = this.a
        val licenseOptions = this.a(false)
        val licenseDefinition = h7.a<LicenseViewModel>(licenseScope, LicenseViewModel::class, LicenseViewModelFactory, 2, licenseOptions)
        o7.c_2.a(licenseScope, licenseDefinition)
        com.google.android.gms.common.api.internal.a.c(licenseDefinition)

        val locationScope = this.a
        val locationOptions = this.a(false)
        val locationDefinition = h7.a<LocationViewModel>(locationScope, LocationViewModel::class, LocationViewModelFactory, 2, locationOptions)
        o7.c_2.a(locationScope, locationDefinition)
        com.google.android.gms.common.api.internal.a.c(locationDefinition)

        val phoneScope = this.a
        val phoneOptions = this.a(false)
        val phoneDefinition = h7.a<PhoneViewModel>(phoneScope, PhoneViewModel::class, PhoneViewModelFactory, 2, phoneOptions)
        o7.c_2.a(phoneScope, phoneDefinition)
        com.google.android.gms.common.api.internal.a.c(phoneDefinition)

        val scanStateScope = this.a
        val scanStateOptions = this.a(false)
        val scanStateDefinition = h7.a<ScanStateItem>(scanStateScope, ScanStateItem::class, ScanStateViewModelFactory, 2, scanStateOptions)
        o7.c_2.a(scanStateScope, scanStateDefinition)
        com.google.android.gms.common.api.internal.a.c(scanStateDefinition)

        val resultDataScope = this.a
        val resultDataOptions = this.a(false)
        val resultDataDefinition = h7.a<ResultDataViewModel>(resultDataScope, ResultDataViewModel::class, ResultDataViewModelFactory, 2, resultDataOptions)
        o7.c_2.a(resultDataScope, resultDataDefinition)
        com.google.android.gms.common.api.internal.a.c(resultDataDefinition)

        val wifiResultScope = this.a
        val wifiResultOptions = this.a(false)
        val wifiResultDefinition = h7.a<WifiResultViewModel>(wifiResultScope, WifiResultViewModel::class, WifiResultViewModelFactory, 2, wifiResultOptions)
        o7.c_2.a(wifiResultScope, wifiResultDefinition)
        com.google.android.gms.common.api.internal.a.c(wifiResultDefinition)

        val contactScope = this.a
        val contactOptions = this.a(false)
        val contactDefinition = h7.a<ContactViewModel>(contactScope, ContactViewModel::class, ContactViewModelFactory, 2, contactOptions)
        o7.c_2.a(contactScope, contactDefinition)
        com.google.android.gms.common.api.internal.a.c(contactDefinition)

        val scanResultScope = this.a
        val scanResultOptions = this.a(false)
        val scanResultDefinition = h7.a<ScanResultViewModel>(scanResultScope, ScanResultViewModel::class, ScanResultViewModelFactory, 2, scanResultOptions)
        o7.c_2.a(scanResultScope, scanResultDefinition)
        com.google.android.gms.common.api.internal.a.c(scanResultDefinition)

        val historyScope = this.a
        val historyOptions = this.a(false)
        val historyDefinition = h7.a<app.history.ui.HistoryViewModel>(historyScope, app.history.ui.HistoryViewModel::class, BaseEventResultBinding, 2, historyOptions)
        o7.c_2.a(historyScope, historyDefinition)
        com.google.android.gms.common.api.internal.a.c(historyDefinition)

        val historyDialogScope = this.a
        val historyDialogOptions = this.a(false)
        val historyDialogDefinition = h7.a<HistoryViewModel>(historyDialogScope, HistoryViewModel::class, HistoryDialogViewModelFactory, 2, historyDialogOptions)
        o7.c_2.a(historyDialogScope, historyDialogDefinition)
        com.google.android.gms.common.api.internal.a.c(historyDialogDefinition)

        val favoriteScope = this.a
        val favoriteOptions = this.a(false)
        val favoriteDefinition = h7.a<FavoriteViewModel>(favoriteScope, FavoriteViewModel::class, FavoriteViewModelFactory, 2, favoriteOptions)
        o7.c_2.a(favoriteScope, favoriteDefinition)
        com.google.android.gms.common.api.internal.a.c(favoriteDefinition)

        val historyItemScope = this.a
        val historyItemOptions = this.a(false)
        val historyItemDefinition = h7.a<HistoryItemViewModel>(historyItemScope, HistoryItemViewModel::class, HistoryItemViewModelFactory, 2, historyItemOptions)
        o7.c_2.a(historyItemScope, historyItemDefinition)
        com.google.android.gms.common.api.internal.a.c(historyItemDefinition)

        val idCardScope = this.a
        val idCardOptions = this.a(false)
        val idCardDefinition = h7.a<IdCardLiveViewModel>(idCardScope, IdCardLiveViewModel::class, OnResultCallbackLauncher, 2, idCardOptions)
        o7.c_2.a(idCardScope, idCardDefinition)
        com.google.android.gms.common.api.internal.a.c(idCardDefinition)
    }

    /**
     * Must stay below bindModule, because object properties initialise top to bottom; placed above
     * it, q9.b would receive null.
     */
    val servicesModule = q9.b(bindModule)
}
