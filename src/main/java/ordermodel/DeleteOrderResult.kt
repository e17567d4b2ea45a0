package ordermodel

/** A deleted order (auto bet): its id and the balance after a stake still held was returned. */
class DeleteOrderResult(val betId: String, val balance: Double)
