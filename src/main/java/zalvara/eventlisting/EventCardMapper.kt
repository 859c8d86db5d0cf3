/*
 * Contract for turning one listing request into the card to display.
 */
package zalvara.eventlisting

interface EventCardMapper {
    fun map(requestDTO: RequestDTO): EventCard
}
