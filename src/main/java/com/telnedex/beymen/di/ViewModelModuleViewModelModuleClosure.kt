package com.telnedex.beymen.di

import com.telnedex.beymen.changePassword.ChangePasswordViewModel
import com.telnedex.beymen.guestorder.OrderTrackingOtpViewModel
import com.telnedex.beymen.guestorder.OrderTrackingViewModel
import com.telnedex.beymen.onlinegmc.OnlineGMCViewModel
import com.telnedex.beymen.profile.ProfileViewModel
import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordViewModel
import com.telnedex.beymen.ui.campaigns.CampaignsViewModel
import com.telnedex.beymen.ui.customervalidate.CustomerValidateViewModel
import com.telnedex.beymen.ui.productDetails.installmentOption.InstallmentOptionViewModel
import com.telnedex.beymen.ui.productDetails.oneCard.OneCardInfoViewModel
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.DeliveryRefundViewModel
import com.telnedex.beymen.updatePassword.UpdatePasswordViewModel
import com.telnedex.beymen.v2.presentation.splash.SplashViewModelV2
import com.telnedex.beymen.verification.VerificationOtpViewModel
import com.telnedex.beymen.verification.VerificationPhoneViewModel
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin module declaration that registers every view model as a factory definition
 * in the root scope.
 */
internal object ViewModelModuleViewModelModuleClosure : (Module) -> Unit {

    /**
     * Each lambda runs only when its type is first requested, so an unregistered dependency passed
     * to get() fails when that screen asks for its view model, not when this module loads.
     */
    override fun invoke(module: Module) {
        with(module) {
            // Declared with factory rather than viewModel, so every lookup builds a new
            // LoginViewModel that Koin does not keep in a ViewModelStore. Two injections in one
            // screen get two separate instances, and the instance is not kept across configuration
            // changes.
            factory { LoginViewModel(get()) }
            // BaseActViewModel is also a plain factory, so each injection point gets its own
            // instance with no shared state.
            factory { BaseActViewModel() }
            viewModel { SignUpSuccessfullViewModel() }

            viewModel { ChangePasswordViewModel() }

            // ProfileViewModel is a factory too, so its state does not survive recreation of the
            // screen that holds it. Each named get() is matched by the parameter's declared type,
            // so every use case and mapper listed here must have its own definition in a loaded
            // module.
            factory {
                ProfileViewModel(
                    getUserListUseCase = get(),
                    deleteProfileUseCase = get(),
                    deleteUserUseCase = get(),
                    deleteUserMapper = get(),
                    getUserListUseCaseMapper = get(),
                    logoutUseCase = get(),
                    registerCompleteUseCase = get()
                )
            }
            // Definitions made with viewModel are served through the Android view model APIs and
            // stay with their ViewModelStoreOwner until it is cleared. Injecting one in the same
            // owner twice returns the same instance.
            viewModel {
                OrderTrackingViewModel(
                    guestOrderUseCase = get(),
                    loginUseCase = get(),
                    guestOrderMapper = get(),
                    loginUseCaseMapper = get()
                )
            }
            viewModel {
                OrderTrackingOtpViewModel(
                    validateGuestUseCase = get(),
                    guestGetOrderUseCase = get(),
                    orderModelUseCaseMapper = get(),
                    validateGetOrderUseCaseMapper = get()
                )
            }
            viewModel {
                UpdatePasswordViewModel()
            }
            viewModel {
                ForgotPasswordViewModel(forgotPasswordUseCase = get(), forgotPasswordMapper = get())
            }
            viewModel {
                MembershipContractViewModel(
                    getMembershipContractUseCase = get(),
                    getMembershipContractMapper = get(),
                )
            }
            viewModel {
                StoreStockViewModel(
                    getStoreStockUseCase = get(),
                    getStoreModelUseCaseMapper = get()
                )
            }
            viewModel {
                HomeViewModel(
                    getCampaignUseCase = get(),
                    homeDataMapper = get(),
                    getAddressUseCase = get(),
                    getAddressMapper = get(),
                    getNotificationsUseCase = get(),
                    notificationsMapper = get()
                )
            }
            viewModel {
                // Both arguments are positional, so each one is resolved from the constructor
                // parameter's type. Reordering the constructor parameters needs no change here,
                // but giving two of them the same type would make them resolve to the same
                // definition.
                SearchViewModel(get(), get())
            }
            viewModel {
                SplashViewModel()
            }
            viewModel {
                PageViewModel(
                    getContentByUrlUseCase = get(),
                    contentMapper = get()
                )
            }
            viewModel {
                StoreDetailViewModel(
                    getStoreModelUseCase = get(),
                    getStoreModelUseCaseMapper = get(),
                    getStoreContactUseCase = get(),
                    getStoreContactUseCaseMapper = get(),
                )
            }
            viewModel {
                StoreLocationsViewModel(
                    getStoreModelListUseCase = get(),
                    getStoreLocationCityUseCase = get(),
                    getStoreLocationCityMapper = get(),
                    getStoreModelUseCaseMapper = get()
                )
            }
            viewModel {
                StoreStockListViewModel(
                    getSizeChartUseCase = get(),
                    getCombineStockAndSizeUseCase = get(),
                    getStockAndSizeUseCase = get()
                )
            }
            viewModel {
                SignUpViewModel(
                    registerUseCase = get(),
                    registerMapper = get(),
                    requestPhoneCodeUseCase = get(),
                    requestPhoneCodeMapper = get(),
                    verificationCodeUseCase = get(),
                    verificationCodeMapper = get()
                )
            }
            viewModel {
                OnlineGMCViewModel(
                    getOnlineGMCCardUseCase = get(),
                    getOnlineGmcCardMapper = get(),
                    getDeviceInfoUseCase = get()
                )
            }
            // OneCardViewModel and RebateCardViewModel both ask for the getUserListUseCase type.
            // Whether they share one instance depends on how that type is defined, not on these
            // lines.
            viewModel {
                OneCardViewModel(getUserListUseCase = get())
            }
            viewModel {
                RebateCardViewModel(getUserListUseCase = get())
            }
            viewModel {
                DeeplinkViewModel(
                    baseDeeplinkUseCase = get(),
                    getDeeplinkUseCase = get(),
                    getProductByIdUseCase = get(),
                    getCategoryByIdUseCase = get(),
                )
            }
            viewModel {
                SearchResultViewModel(getSortingOptionUseCase = get())
            }

            // Only the getOkPayFormUseCase dependency is injected. The rest of this view model's
            // inputs have to come from the screen that uses it.
            viewModel { WebViewWithCssViewModel(getOkPayFormUseCase = get()) }

            viewModel { WebViewWithDataViewModel() }
            viewModel { BarcodeScannerViewModel() }
            viewModel { FilterViewModel() }
            viewModel { HomeActViewModel() }
            viewModel { HopiViewModel() }
            viewModel { HopiCampaignViewModel() }
            viewModel { BrandViewModel() }
            viewModel { SignedUserChangePasswordViewModel() }
            viewModel { DeliveryRefundViewModel() }

            viewModel {
                OneCardInfoViewModel()
            }

            viewModel { InstallmentOptionViewModel() }

            viewModel { VerificationOtpViewModel() }

            viewModel { VerificationPhoneViewModel() }

            viewModel { CustomerValidateViewModel() }

            // CampaignsViewModel is a plain factory like LoginViewModel and ProfileViewModel.
            // Turning it into a viewModel definition would change its lifetime from per lookup to
            // per owner.
            factory {
                CampaignsViewModel(
                    getCampaignsByGroupIdUseCase = get(),
                    getStoreContentUseCase = get(),
                    getCampaignsByGroupIdUseCaseMapper = get(),
                    getStoreContentUseCaseMapper = get()
                )
            }
            // SplashViewModel and SplashViewModelV2 are separate types, so both can be registered
            // at once without one definition replacing the other.
            viewModel { SplashViewModelV2() }
        }
    }
}
