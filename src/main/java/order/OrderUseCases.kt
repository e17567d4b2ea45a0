package order

/** The coupon screen's GetOrdersUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetOrdersUseCase

/** The coupon screen's UpdateOrderUseCase; handed to the coupon screen, which calls none of its members yet. */
class UpdateOrderUseCase

/** The coupon screen's GetOrderIdUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetOrderIdUseCase

/** The coupon screen's ObserveOrdersUseCase; handed to the coupon screen, which calls none of its members yet. */
class ObserveOrdersUseCase

/** The coupon screen's DeleteOrderUseCase; handed to the coupon screen, which calls none of its members yet. */
class DeleteOrderUseCase

/** The coupon screen's AddOrderUseCase; handed to the coupon screen, which calls none of its members yet. */
class AddOrderUseCase
