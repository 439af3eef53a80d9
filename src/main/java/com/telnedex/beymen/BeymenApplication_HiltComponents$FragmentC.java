/*
 * Hilt fragment component, an abstract class that Dagger implements. It joins one generated
 * injector interface for each injectable fragment or dialog: the base fragment, account,
 * categories, change address, favorites, new home page, fast, order cancellation, OTP, filter,
 * product list v2, return request and the composable bottom sheet dialog. A fragment whose
 * injector interface is missing from this list cannot be cast to it, so it cannot be injected
 * through this component.
 */
package com.telnedex.beymen;

import com.telnedex.beymen.fragment.BaseFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.accountpage.AccountFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.categories.CategoriesFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.changeaddress.ChangeAddressFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.favorite.FavoriteFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.homepage.NewHomePageFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.homepage.components.fast.FastFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.ordercancellation.OrderCancellationFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.otp.OtpFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.productlist.filter.FilterFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.productlistv2.ProductListV2Fragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestFragment_GeneratedInjector;
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableBottomSheetDialog_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The thirteen injector interfaces come first; then FragmentComponent, the entry point that
 * supplies default view-model factories to fragments, and GeneratedComponent, which marks the
 * class as generated by Hilt.
 */
public abstract class BeymenApplication_HiltComponents$FragmentC implements BaseFragment_GeneratedInjector, AccountFragment_GeneratedInjector, CategoriesFragment_GeneratedInjector, ChangeAddressFragment_GeneratedInjector, FavoriteFragment_GeneratedInjector, NewHomePageFragment_GeneratedInjector, FastFragment_GeneratedInjector, OrderCancellationFragment_GeneratedInjector, OtpFragment_GeneratedInjector, FilterFragment_GeneratedInjector, ProductListV2Fragment_GeneratedInjector, ReturnRequestFragment_GeneratedInjector, ComposableBottomSheetDialog_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
