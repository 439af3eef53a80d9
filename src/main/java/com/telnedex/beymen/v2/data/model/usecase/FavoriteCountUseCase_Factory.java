/*
 * Supplies a new FavoriteCountUseCase per get() call, built by newInstance from whatever
 * FavouriteRepository the wrapped provider returns at that moment.
 */
package com.telnedex.beymen.v2.data.model.usecase;

import com.telnedex.beymen.v2.data.repository.FavouriteRepository;

import javax.inject.Provider;

public final class FavoriteCountUseCase_Factory implements Provider {
  private final Provider<FavouriteRepository> repositoryProvider;

  public FavoriteCountUseCase_Factory(Provider<FavouriteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteCountUseCase get() {
    // The repository is not captured at construction time; each call asks the provider again, so
    // its scope controls sharing.
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteCountUseCase_Factory create(
      Provider<FavouriteRepository> repositoryProvider) {
    return new FavoriteCountUseCase_Factory(repositoryProvider);
  }

  public static FavoriteCountUseCase newInstance(FavouriteRepository repository) {
    return new FavoriteCountUseCase(repository);
  }
}
