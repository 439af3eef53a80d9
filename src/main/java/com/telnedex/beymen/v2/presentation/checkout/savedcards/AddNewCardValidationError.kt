/*
 * Holds the fixed validation messages for the add-card form as five singleton subclasses of one
 * base type that carries a message string. Callers take getInstance().message and store it in
 * view-model error values. Equality, hashing and toString work by subclass, not by message.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

/**
 * message is the user-facing text; each subclass fixes it in its companion instance.
 */
abstract class AddNewCardValidationError(val message: String) {
        /**
         * Used when the card number state is null or empty.
         */
        class EmptyCardNo(message: String) :
            AddNewCardValidationError(message) {
            /**
             * Returns the subclass name rather than the message, so logging an error shows its
             * kind.
             */
            override fun toString(): String {
                return "EmptyCardNo"
            }

            /**
             * Equality is by type alone, so two EmptyCardNo objects with different messages still
             * compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is EmptyCardNo) return false

                return true
            }

            /**
             * A constant per subclass keeps hashCode consistent with the type-only equals.
             */
            override fun hashCode(): Int {
                return -1178741692
            }


            companion object {
                /**
                 * Built once when the companion is initialised, and getInstance always returns
                 * this same object.
                 */
                private val instance = EmptyCardNo("Lütfen kart numarası giriniz")

                fun getInstance(): EmptyCardNo {
                    return instance
                }
            }
        }

        /**
         * Used when the card number is non-empty but shorter than 16 characters.
         */
        class InvalidCardNo(message: String) :
            AddNewCardValidationError(message) {
            override fun toString(): String {
                return "InvalidCardNo"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InvalidCardNo) return false

                return true
            }

            override fun hashCode(): Int {
                return -1852291090
            }


            /**
             * The constructor stays public, so other instances can be created, yet by equals they
             * match this one.
             */
            companion object {
                private val instance = InvalidCardNo("Lütfen geçerli bir kart numarası giriniz")

                fun getInstance(): InvalidCardNo {
                    return instance
                }
            }
        }

        /**
         * Used for a CVC that is null, empty or shorter than three characters.
         */
        class InvalidCardCvc(message: String) :
            AddNewCardValidationError(message) {
            override fun toString(): String {
                return "InvalidCardCvc"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InvalidCardCvc) return false

                return true
            }

            override fun hashCode(): Int {
                return -1586459197
            }


            companion object {
                private val instance = InvalidCardCvc("Lütfen geçerli bir CVV/CVC* numarası giriniz")

                fun getInstance(): InvalidCardCvc {
                    return instance
                }
            }
        }

        /**
         * Used for a blank expiry entry, or one whose month or year part does not parse as an
         * integer.
         */
        class InvalidCardDate(message: String) :
            AddNewCardValidationError(message) {
            override fun toString(): String {
                return "InvalidCardDate"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InvalidCardDate) return false

                return true
            }

            override fun hashCode(): Int {
                return -1935584613
            }


            companion object {
                private val instance = InvalidCardDate("Lütfen son kullanma tarihi seçiniz")

                fun getInstance(): InvalidCardDate {
                    return instance
                }
            }
        }

        /**
         * Used when the name input, read from otpCode, is non-null and blank.
         */
        class InvalidCardName(message: String) :
            AddNewCardValidationError(message) {
            override fun toString(): String {
                return "InvalidCardName"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InvalidCardName) return false

                return true
            }

            override fun hashCode(): Int {
                return -1935286920
            }


            companion object {
                private val instance = InvalidCardName("Lütfen kartınıza bir isim veriniz")

                fun getInstance(): InvalidCardName {
                    return instance
                }
            }
        }
    }
