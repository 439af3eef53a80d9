/*
 * Creates a GetFavoriteItemUseCase on each get(), taking its FavouriteRepository from the stored
 * provider; create and newInstance are the static entry points for the factory and the use case.
 */
package com.telnedex.beymen.v2.data.model.usecase;

import com.telnedex.beymen.v2.data.repository.FavouriteRepository;

import javax.inject.Provider;

public final class GetFavoriteItemUseCase_Factory implements Provider {
  private final Provider<FavouriteRepository> repositoryProvider;

  public GetFavoriteItemUseCase_Factory(Provider<FavouriteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFavoriteItemUseCase get() {
    // Asking the provider per call, instead of once in the constructor, lets its scoping decide
    // whether repositories are shared.
    return newInstance(repositoryProvider.get());
  }

  public static GetFavoriteItemUseCase_Factory create(
      Provider<FavouriteRepository> repositoryProvider) {
    return new GetFavoriteItemUseCase_Factory(repositoryProvider);
  }

  public static GetFavoriteItemUseCase newInstance(FavouriteRepository repository) {
    return new GetFavoriteItemUseCase(repository);
  }
}
