/*
 * Declares how Koin builds each screen's view model. Calling invoke adds one definition per class
 * to the module it receives. Most definitions use the viewModel DSL and a few use plain factory.
 * Each lambda runs only when its type is requested, and every get() inside it is then resolved by
 * the constructor parameter's type from the definitions in the loaded modules. Because the object
 * is itself a (Module) -> Unit, it can be passed where a module body is expected. It holds no
 * state of its own.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.ui.returnable.SellerInvoiceInfoDetailViewModel
import com.telnedex.beymen.changePassword.ChangePasswordViewModel
import com.telnedex.beymen.guestorder.OrderTrackingOtpViewModel
import com.telnedex.beymen.guestorder.OrderTrackingViewModel
import com.telnedex.beymen.onlinegmc.OnlineGMCViewModel
import com.telnedex.beymen.profile.ProfileViewModel
import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordViewModel
import com.telnedex.beymen.ui.campaigns.CampaignsViewModel
import com.telnedex.beymen.ui.cancellable.CancellableSuccessViewModel
import com.telnedex.beymen.ui.customervalidate.CustomerValidateViewModel
import com.telnedex.beymen.ui.productDetails.installmentOption.InstallmentOptionViewModel
import com.telnedex.beymen.ui.productDetails.oneCard.OneCardInfoViewModel
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.DeliveryRefundViewModel
import com.telnedex.beymen.updatePassword.UpdatePasswordViewModel
import com.telnedex.beymen.v2.presentation.splash.SplashViewModelV2
import com.telnedex.beymen.verification.VerificationOtpViewModel
import com.telnedex.beymen.verification.VerificationPhoneViewModel
import com.telnedex.beymen.viewmodel.AddAddressViewModel
import com.telnedex.beymen.viewmodel.AddressFormViewModel
import com.telnedex.beymen.viewmodel.AddressViewModel
import com.telnedex.beymen.viewmodel.BarcodeScannerViewModel
import com.telnedex.beymen.viewmodel.BaseActViewModel
import com.telnedex.beymen.viewmodel.BrandViewModel
import com.telnedex.beymen.viewmodel.DeeplinkViewModel
import com.telnedex.beymen.viewmodel.FilterViewModel
import com.telnedex.beymen.viewmodel.ForgotPasswordViewModel
import com.telnedex.beymen.viewmodel.HomeActViewModel
import com.telnedex.beymen.viewmodel.HomeViewModel
import com.telnedex.beymen.viewmodel.HopiCampaignViewModel
import com.telnedex.beymen.viewmodel.HopiViewModel
import com.telnedex.beymen.viewmodel.LoginViewModel
import com.telnedex.beymen.viewmodel.MembershipContractViewModel
import com.telnedex.beymen.viewmodel.OneCardViewModel
import com.telnedex.beymen.viewmodel.PageViewModel
import com.telnedex.beymen.viewmodel.RebateCardViewModel
import com.telnedex.beymen.viewmodel.SearchResultViewModel
import com.telnedex.beymen.viewmodel.CategoryViewModel
import com.telnedex.beymen.viewmodel.SearchViewModel
import com.telnedex.beymen.viewmodel.SignUpSuccessfullViewModel
import com.telnedex.beymen.viewmodel.SignUpViewModel
import com.telnedex.beymen.viewmodel.SplashViewModel
import com.telnedex.beymen.viewmodel.StoreDetailViewModel
import com.telnedex.beymen.viewmodel.StoreLocationsViewModel
import com.telnedex.beymen.viewmodel.StoreStockListViewModel
import com.telnedex.beymen.viewmodel.StoreStockViewModel
import com.telnedex.beymen.viewmodel.WebViewWithCssViewModel
import com.telnedex.beymen.viewmodel.WebViewWithDataViewModel
import com.telnedex.beymen.v2.data.repository.StoreCheckInStoreRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin module declaration that registers every view model as a factory definition
 * in the root scope.
 */
internal object ViewModelModuleViewModelModuleClosure : (Module) -> Unit {

    /**
     * Only adds definitions to the given module. No view model or dependency is created until a
     * caller asks Koin for one of these types.
     */
    override fun invoke(module: Module) {
        with(module) {
            // LoginViewModel and BaseActViewModel are factories, so every request returns a new
            // instance that no ViewModelStore holds. Two injections in one screen give two
            // separate objects, and their state is lost on configuration change.
            factory { LoginViewModel(get()) }
            factory { BaseActViewModel(get()) }
            viewModel { SignUpSuccessfullViewModel(get()) }

            viewModel { ChangePasswordViewModel(get()) }

            // ProfileViewModel is a factory too, so its state does not survive recreation of the
            // screen that holds it. Its get() is matched by the parameter's declared type, so the
            // repository must have its own definition in a loaded module.
            factory {
                ProfileViewModel(get())
            }
            // A viewModel definition that is fetched through Koin's view model helpers goes
            // through the Android ViewModel machinery. The same owner therefore gets back the same
            // instance across configuration changes until that owner is cleared.
            viewModel {
                OrderTrackingViewModel(get())
            }
            viewModel {
                OrderTrackingOtpViewModel(get())
            }
            viewModel {
                UpdatePasswordViewModel(get())
            }
            viewModel {
                ForgotPasswordViewModel(get())
            }
            viewModel {
                MembershipContractViewModel(get())
            }
            viewModel {
                // The repository is built here rather than taken from Koin, so each
                // StoreStockViewModel gets its own StoreCheckInStoreRepositoryImpl. The inner
                // get() supplies that repository's constructor argument, not the view model's.
                StoreStockViewModel(StoreCheckInStoreRepositoryImpl(get()))
            }
            viewModel {
                HomeViewModel(get())
            }
            viewModel {
                // The argument is resolved from the constructor parameter's type.
                SearchViewModel(get())
            }
            viewModel {
                CategoryViewModel(get())
            }
            viewModel {
                SplashViewModel(get())
            }
            viewModel {
                PageViewModel(get())
            }
            viewModel {
                StoreDetailViewModel(get())
            }
            viewModel {
                StoreLocationsViewModel(get())
            }
            viewModel {
                StoreStockListViewModel(get())
            }
            viewModel {
                SignUpViewModel(get())
            }
            viewModel {
                OnlineGMCViewModel(get())
            }
            viewModel {
                OneCardViewModel(get())
            }
            viewModel {
                // RebateCardViewModel and DeeplinkViewModel take no arguments, so their
                // definitions cannot fail on a missing dependency.
                RebateCardViewModel()
            }
            viewModel {
                DeeplinkViewModel()
            }
            viewModel {
                SearchResultViewModel(get())
            }

            // WebViewWithCssViewModel is also built without arguments and needs nothing from the
            // graph, as is CustomerValidateViewModel further down.
            viewModel { WebViewWithCssViewModel() }

            viewModel { WebViewWithDataViewModel(get()) }
            viewModel { BarcodeScannerViewModel(get()) }
            viewModel { FilterViewModel(get()) }
            viewModel { HomeActViewModel(get()) }
            viewModel { HopiViewModel(get()) }
            viewModel { HopiCampaignViewModel(get()) }
            viewModel { BrandViewModel(get()) }
            viewModel { SignedUserChangePasswordViewModel(get()) }
            viewModel { DeliveryRefundViewModel(get()) }

            viewModel {
                OneCardInfoViewModel(get())
            }

            viewModel { InstallmentOptionViewModel(get()) }

            viewModel { VerificationOtpViewModel(get()) }

            viewModel { VerificationPhoneViewModel(get()) }

            viewModel { CustomerValidateViewModel() }

            // CampaignsViewModel is a factory as well. Like the login and profile definitions
            // above, it gives a fresh instance per request with no ViewModelStore behind it.
            factory {
                CampaignsViewModel(get())
            }
            // SplashViewModelV2 is a separate type from SplashViewModel, so both definitions
            // coexist and callers pick one by the class they request.
            viewModel { SplashViewModelV2(get()) }
            viewModel { CancellableSuccessViewModel(get()) }
            viewModel { AddAddressViewModel(get()) }
            viewModel { AddressFormViewModel(get()) }
            viewModel { AddressViewModel(get()) }
            // If a get() in any of these lambdas finds no matching definition, Koin throws when
            // that view model is first requested, not when the module is loaded.
            viewModel { SellerInvoiceInfoDetailViewModel(get()) }
        }
    }
}
