/*
 * Wraps the card passed to each token service; it is open so TokenSendRequest can add a code.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter

open class TokenRequest(val tokenRequest: CreditCard) : FeaturePresenter.FeatureRequest
