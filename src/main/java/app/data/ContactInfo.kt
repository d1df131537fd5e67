/*
 * Room relation result that loads one contact row together with every phone, email, address and
 * URL row whose contact_id matches the contact's rowid, and renders each list as newline-separated
 * text.
 */
package app.data

import androidx.room.Embedded
import androidx.room.Relation

data class ContactInfo(
    @Embedded val contact: ContactEntity,

    @Relation(
        entityColumn = "contact_id", parentColumn = "rowid"
    )
    val phones: List<PhoneEntity>,

    @Relation(
        entityColumn = "contact_id", parentColumn = "rowid"
    )
    val emails: List<EmailEntity>,

    @Relation(
        entityColumn = "contact_id", parentColumn = "rowid"
    )
    val addresses: List<AddressEntity>,

    @Relation(
        entityColumn = "contact_id", parentColumn = "rowid"
    )
    val urls: List<UrlEntity>,
) {
    /**
     * Each helper joins one field per row with newlines, so two phones give "a\nb", and an empty
     * list gives an empty string.
     */
    fun phonesText() = if (phones.isEmpty()) "" else phones.joinToString("\n") { it.phoneNumber }
    fun emailsText() = if (emails.isEmpty()) "" else emails.joinToString("\n") { it.address }
    fun addressesText() = if (addresses.isEmpty()) "" else addresses.joinToString("\n") { it.addressLines }
    fun urlsText() = if (urls.isEmpty()) "" else urls.joinToString("\n") { it.url }
}
