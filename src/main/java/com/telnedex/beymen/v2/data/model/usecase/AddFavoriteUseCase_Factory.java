/*
 * Provider yielding a fresh AddFavoriteUseCase on every get(); create wraps a repository provider,
 * and newInstance builds the use case straight from a FavouriteRepository.
 */
package com.telnedex.beymen.v2.data.model.usecase;

import com.telnedex.beymen.v2.data.repository.FavouriteRepository;

import javax.inject.Provider;

public final class AddFavoriteUseCase_Factory implements Provider {
  private final Provider<FavouriteRepository> repositoryProvider;

  public AddFavoriteUseCase_Factory(Provider<FavouriteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddFavoriteUseCase get() {
    // The repository is requested on each call, so the wrapped provider's own scoping decides
    // whether use cases share one.
    return newInstance(repositoryProvider.get());
  }

  public static AddFavoriteUseCase_Factory create(
      Provider<FavouriteRepository> repositoryProvider) {
    return new AddFavoriteUseCase_Factory(repositoryProvider);
  }

  public static AddFavoriteUseCase newInstance(FavouriteRepository repository) {
    return new AddFavoriteUseCase(repository);
  }
}
