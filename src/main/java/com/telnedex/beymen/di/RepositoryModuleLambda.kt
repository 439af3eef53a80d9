/*
 * Supplies the body of a Koin module that tells the container how to build each repository class
 * imported above. Koin calls invoke once with the Module being declared. Each factory call only
 * stores a lambda, so no constructor here runs at load time; a lambda runs only when some consumer
 * asks for its type. Each get() inside a lambda is resolved from the same container by the
 * parameter type the constructor expects, so each of those types must be defined in some module
 * loaded alongside this one.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.ui.returnable.ReturnableSuccessRepository
import com.telnedex.beymen.changePassword.ChangePasswordRepository
import com.telnedex.beymen.guestorder.OrderTrackingRepository
import com.telnedex.beymen.onlinegmc.OnlineGMCRepository
import com.telnedex.beymen.profile.ProfileRepository
import com.telnedex.beymen.repository.AddressFormRepository
import com.telnedex.beymen.repository.AddressRepository
import com.telnedex.beymen.repository.BarcodeScannerRepository
import com.telnedex.beymen.repository.BaseActRepository
import com.telnedex.beymen.repository.BrandRepository
import com.telnedex.beymen.repository.DeeplinkRepository
import com.telnedex.beymen.repository.FilterRepository
import com.telnedex.beymen.repository.ProductDetailRepository
import com.telnedex.beymen.repository.ForgotPasswordRepository
import com.telnedex.beymen.repository.HomeActRepository
import com.telnedex.beymen.repository.HomeRepository
import com.telnedex.beymen.repository.HopiCampaignRepository
import com.telnedex.beymen.repository.HopiRepository
import com.telnedex.beymen.repository.LoginRepository
import com.telnedex.beymen.repository.MembershipContractRepository
import com.telnedex.beymen.repository.OneCardRepository
import com.telnedex.beymen.repository.PageRepository
import com.telnedex.beymen.repository.RebateCardRepository
import com.telnedex.beymen.repository.CategoryRepository
import com.telnedex.beymen.repository.SearchRepository
import com.telnedex.beymen.repository.SearchResultRepository
import com.telnedex.beymen.repository.SignUpRepository
import com.telnedex.beymen.repository.SignUpSuccesfulRepository
import com.telnedex.beymen.repository.SplashRepository
import com.telnedex.beymen.repository.StoreAddressRepository
import com.telnedex.beymen.repository.StoreDetailRepository
import com.telnedex.beymen.repository.StoreLocationsRepository
import com.telnedex.beymen.repository.StoreStockListRepository
import com.telnedex.beymen.repository.StoreStockRepository
import com.telnedex.beymen.repository.WebViewWithCssRepository
import com.telnedex.beymen.repository.WebViewWithDataRepository
import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordRepository
import com.telnedex.beymen.ui.campaigns.CampaignsRepository
import com.telnedex.beymen.ui.cancellable.CancellableSuccessRepository
import com.telnedex.beymen.ui.customervalidate.CustomerValidateRepository
import com.telnedex.beymen.ui.productDetails.installmentOption.InstallmentOptionRepository
import com.telnedex.beymen.ui.productDetails.oneCard.OneCardInfoRepository
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.DeliveryRefundRepository
import com.telnedex.beymen.updatePassword.UpdatePasswordRepository
import com.telnedex.beymen.v2.data.repository.SplashRepositoryV2Impl
import com.telnedex.beymen.verification.VerificationRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

// Registers every repository as a factory definition in the root scope.
internal object RepositoryModuleLambda : Lambda<Unit>(1), (Module) -> Unit {

    /**
     * The Lambda base with arity 1 matches the single Module parameter, so this object can be
     * passed wherever a (Module) -> Unit is expected.
     */
    override fun invoke(p: Module) {
        // Unlike single, factory builds a fresh LoginRepository on every request, so two consumers
        // never share one instance. Its four get() calls fill the constructor's four parameters by
        // type, in position. A missing definition shows up as an error only when this lambda first
        // runs, not when the module loads.
        p.factory { LoginRepository(get(), get(), get(), get()) }
        p.factory { BaseActRepository(get(), get()) }
        p.factory { SignUpSuccesfulRepository(get(), get()) }
        p.factory { ChangePasswordRepository(get(), get()) }
        p.factory { ProfileRepository(get(), get(), get(), get()) }
        p.factory { UpdatePasswordRepository(get(), get()) }
        p.factory { ForgotPasswordRepository(get()) }
        p.factory { MembershipContractRepository(get()) }
        p.factory { StoreStockRepository(get(), get()) }
        p.factory { HomeRepository(get(), get(), get()) }
        p.factory { SearchRepository(get(), get()) }
        p.factory { CategoryRepository(get(), get()) }
        p.factory { StoreAddressRepository(get(), get()) }
        // SplashRepository and SplashRepositoryV2Impl further down are each registered under their
        // own concrete type. Neither is bound to a supertype here, so a consumer must ask for the
        // exact class it wants.
        p.factory { SplashRepository(get(), get(), get(), get()) }
        p.factory { PageRepository(get(), get()) }
        p.factory { StoreDetailRepository(get()) }
        p.factory { StoreLocationsRepository(get()) }
        p.factory { StoreStockListRepository(get()) }
        p.factory { SignUpRepository(get(), get()) }
        p.factory { OnlineGMCRepository(get()) }
        p.factory { OneCardRepository(get()) }
        p.factory { RebateCardRepository(get()) }
        p.factory { DeeplinkRepository(get()) }
        p.factory { SearchResultRepository(get(), get(), get(), get()) }
        p.factory { WebViewWithCssRepository(get()) }
        p.factory { WebViewWithDataRepository(get()) }
        p.factory { BarcodeScannerRepository(get()) }
        p.factory { FilterRepository(get()) }
        p.factory { ProductDetailRepository(get()) }
        // HomeActRepository has the widest constructor in this module. Any of its six parameters
        // that share a type resolve to the same definition. Adding a constructor parameter means
        // adding a get() in the matching position.
        p.factory { HomeActRepository(get(), get(), get(), get(), get(), get()) }
        p.factory { HopiRepository(get()) }
        p.factory { HopiCampaignRepository(get()) }
        p.factory { BrandRepository(get()) }
        p.factory { SignedUserChangePasswordRepository(get()) }
        p.factory { DeliveryRefundRepository(get()) }
        p.factory { OneCardInfoRepository(get()) }
        p.factory { InstallmentOptionRepository(get()) }
        p.factory { OrderTrackingRepository(get()) }
        p.factory { VerificationRepository(get()) }
        p.factory { CustomerValidateRepository(get()) }
        p.factory { CampaignsRepository(get(), get()) }
        p.factory { SplashRepositoryV2Impl(get(), get()) }
        p.factory { CancellableSuccessRepository(get()) }
        p.factory { AddressFormRepository(get()) }
        p.factory { AddressRepository(get(), get()) }
        // Registration order carries no meaning, because definitions are looked up by type only
        // when requested. A new repository needs just one more factory line, with one get() per
        // constructor parameter.
        p.factory { ReturnableSuccessRepository(get(), get()) }
    }
}
