function [eff, w] = GetSingleIOBCCEfficiency(x, y, k)
%GETSINGLEIOBCCEFFICIENCY Input-oriented BCC efficiency of DMU k, by the
%   IO-BCC multiplier model. x is m-by-K (a row per input, a column per DMU),
%   y is s-by-K (a row per output). Maximises u'*y(:,k) - u0 subject to
%   v'*x(:,k) = 1, u'*y(:,j) - v'*x(:,j) - u0 <= 0 for every DMU j,
%   u >= 0, v >= 0, u0 free. eff is the optimum and w = [u; v; u0].
[m, K] = size(x);
s = size(y, 1);
f = -[y(:, k); zeros(m, 1); -1];
A = [y', -x', -ones(K, 1)];
b = zeros(K, 1);
Aeq = [zeros(1, s), x(:, k)', 0];
[w, fval] = linprog(f, A, b, Aeq, 1, [zeros(s + m, 1); -Inf], []);
eff = -fval;
end
